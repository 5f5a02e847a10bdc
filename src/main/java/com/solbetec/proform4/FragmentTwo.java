/*
 * Collects one survey form (a report field plus 23 answer fields), saves it to the local database
 * through DbEGT, then posts the same values to a remote endpoint on a background thread.
 * onCreateView binds the views and reads the "lgn" extra from the host activity's intent. The send
 * button's listener reads every field, stores the row, and then calls gonder, which sends lgn as
 * the "firma" parameter and reports the server's verdict with toasts from its worker thread. While
 * the fragment is started, it is registered on the default EventBus and shows the text of the
 * latest sticky MessageEvent in txtData.
 */
package com.solbetec.proform4;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solbetec.proform4.Database.DbEGT;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentTwo extends Fragment {

    /**
     * Written only by onEvent, with the text carried by a MessageEvent.
     */
    TextView txtData;
    /**
     * Bound to editText49. Its text is stored first by cihazEkle and sent as "rap".
     */
    EditText rapInput;
    /**
     * o1Input to o23Input bind to editText26 through editText48 in order, so oN uses
     * editText(25+N); for example, o23Input is editText48. This order fixes both the column order
     * in cihazEkle and the parameter order in gonder.
     */
    EditText o1Input;
    EditText o2Input;
    EditText o3Input;
    EditText o4Input;
    EditText o5Input;
    EditText o6Input;
    EditText o7Input;
    EditText o8Input;
    EditText o9Input;
    EditText o10Input;
    EditText o11Input;
    EditText o12Input;
    EditText o13Input;
    EditText o14Input;
    EditText o15Input;
    EditText o16Input;
    EditText o17Input;
    EditText o18Input;
    EditText o19Input;
    EditText o20Input;
    EditText o21Input;
    EditText o22Input;
    EditText o23Input;
    /**
     * Set in onCreateView from the host activity's "lgn" intent extra. It is null if that extra is
     * absent.
     */
    String lgn;
    Button sendButton;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View v= inflater.inflate(R.layout.fragment_two, container, false);

        txtData = (TextView) v.findViewById(R.id.txtData);
        o1Input = (EditText) v.findViewById(R.id.editText26);
        o2Input = (EditText) v.findViewById(R.id.editText27);
        o3Input = (EditText) v.findViewById(R.id.editText28);
        o4Input = (EditText) v.findViewById(R.id.editText29);
        o5Input = (EditText) v.findViewById(R.id.editText30);
        o6Input = (EditText) v.findViewById(R.id.editText31);
        o7Input = (EditText) v.findViewById(R.id.editText32);
        o8Input = (EditText) v.findViewById(R.id.editText33);
        o9Input = (EditText) v.findViewById(R.id.editText34);
        o10Input = (EditText) v.findViewById(R.id.editText35);
        o11Input = (EditText) v.findViewById(R.id.editText36);
        o12Input = (EditText) v.findViewById(R.id.editText37);
        o13Input = (EditText) v.findViewById(R.id.editText38);
        o14Input = (EditText) v.findViewById(R.id.editText39);
        o15Input = (EditText) v.findViewById(R.id.editText40);
        o16Input = (EditText) v.findViewById(R.id.editText41);
        o17Input = (EditText) v.findViewById(R.id.editText42);
        o18Input = (EditText) v.findViewById(R.id.editText43);
        o19Input = (EditText) v.findViewById(R.id.editText44);
        o20Input = (EditText) v.findViewById(R.id.editText45);
        o21Input = (EditText) v.findViewById(R.id.editText46);
        o22Input = (EditText) v.findViewById(R.id.editText47);
        o23Input = (EditText) v.findViewById(R.id.editText48);
        rapInput =(EditText) v.findViewById(R.id.editText49);

        // This is the launch intent of the host activity, so lgn reflects whatever started that
        // activity rather than anything given to this fragment.
        Intent intent= getActivity().getIntent();
        lgn=intent.getStringExtra("lgn");

        sendButton=(Button) v.findViewById(R.id.button8);

        // Each click both inserts a local row and starts an upload. Nothing here checks for empty
        // fields or repeated clicks, so two clicks give two rows and two posts.
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The texts are read on the main thread into plain strings, so the upload thread
                // never touches a view.
                String rap = rapInput.getText().toString();
                String O1 = o1Input.getText().toString();
                String O2 = o2Input.getText().toString();
                String O3 = o3Input.getText().toString();
                String O4 = o4Input.getText().toString();
                String O5 = o5Input.getText().toString();
                String O6 = o6Input.getText().toString();
                String O7 = o7Input.getText().toString();
                String O8 = o8Input.getText().toString();
                String O9 = o9Input.getText().toString();
                String O10 = o10Input.getText().toString();
                String O11 = o11Input.getText().toString();
                String O12 = o12Input.getText().toString();
                String O13 = o13Input.getText().toString();
                String O14 = o14Input.getText().toString();
                String O15= o15Input.getText().toString();
                String O16= o16Input.getText().toString();
                String O17= o17Input.getText().toString();
                String O18= o18Input.getText().toString();
                String O19= o19Input.getText().toString();
                String O20= o20Input.getText().toString();
                String O21= o21Input.getText().toString();
                String O22= o22Input.getText().toString();
                String O23= o23Input.getText().toString();

                //EGT ANKET BİLGİLERİNİ LOKAL DEPOLAMAYA YARAR
                DbEGT db3 = new DbEGT(getActivity().getApplicationContext());
                // cihazEkle takes rap first and then O1 to O23 by position. This argument order
                // has to match its parameter order.
                db3.cihazEkle(rap,O1,O2,O3,O4, O5, O6, O7,O8, O9, O10, O11,O12,O13,O14,O15,O16,O17,O18, O19,O20,O21,O22,O23);
                // The helper is closed right after the single insert, and a new one is opened on
                // every click.
                db3.close();
                // This toast confirms only the local save and is shown before the upload has even
                // started. The upload reports its own outcome later.
                Toast.makeText(getActivity().getApplicationContext(), "Başarıyla Eklendi.", Toast.LENGTH_LONG).show();

                //DIŞARI BAĞLANIP VERİLERİ YÜKLEMEYE YARAR
                String waaa = rapInput.getText().toString();
                // The fields are read again into fresh locals. Nothing runs on the main thread
                // between the two reads, so the values equal those just stored.
                String aaba = o1Input.getText().toString();
                String abbc = o2Input.getText().toString();
                String acdc = o3Input.getText().toString();
                String adad = o4Input.getText().toString();
                String aeae = o5Input.getText().toString();
                String afaf = o6Input.getText().toString();
                String agag = o7Input.getText().toString();
                String ahah = o8Input.getText().toString();
                String aiai = o9Input.getText().toString();
                String ajaj = o10Input.getText().toString();
                String akdk = o11Input.getText().toString();
                String asas = o12Input.getText().toString();
                String atat = o13Input.getText().toString();
                String azaz = o14Input.getText().toString();
                String auau = o15Input.getText().toString();
                String aıaı = o16Input.getText().toString();
                String aoao = o17Input.getText().toString();
                String aopa = o18Input.getText().toString();
                String avra = o19Input.getText().toString();
                String aroa = o20Input.getText().toString();
                String armm = o21Input.getText().toString();
                String aktr = o22Input.getText().toString();
                String aykm = o23Input.getText().toString();
                // The login extra travels as the last argument, which gonder sends as "firma".
                String aytm=lgn;


                // gonder only starts a thread and returns at once, so onClick finishes without
                // waiting for the network.
                gonder(waaa, aaba,abbc,acdc,adad,aeae,afaf, agag,ahah,aiai,ajaj,akdk,asas,atat,azaz,auau,aıaı,aoao,aopa,avra,aroa, armm, aktr, aykm, aytm );
            }

        });
        return v;
    }



    /**
     * Uploads one form on a background thread. Arguments map by position: rap becomes "rap", o1 to
     * o23 become "O1" to "O23", and firma becomes "firma". Changing the order in the caller silently
     * moves answers into the wrong fields.
     */
    public void gonder(final String rap, final String o1, final String o2, final String o3, final String o4, final String o5, final String o6, final String o7, final String o8, final String o9,final  String o10,final  String o11 , final  String o12, final  String o13, final  String o14, final  String o15, final String o16, final  String o17, final  String o18, final  String o19, final String o20, final String o21, final String o22, final String o23 , final String firma ){
        // The application context is captured here on the main thread, so the worker thread never
        // calls getActivity(), which can be null once the fragment is detached.
        final Context baglam = getActivity().getApplicationContext();
        Thread thread=new Thread(){

            @Override
            public void run(){
                // The Toast calls below run on this worker thread, which needs its own Looper for
                // them. Looper.loop() at the end then returns, as the looper is quit before it.
                Looper.prepare();
                // A new client is built for each upload, and its connection manager is shut down
                // at the end of run.
                HttpClient client = new DefaultHttpClient();
                // In this HttpClient API, a connection timeout of 0 means no timeout. A connect
                // attempt that stalls blocks only this worker thread.
                HttpConnectionParams.setConnectionTimeout(client.getParams(), 0);
                HttpResponse response;

                try{
                    HttpPost post=new HttpPost("https://api.example/android/egt.php");

                    // The capacity of 2 is only an initial size. The list grows to hold 25 pairs.
                    List<NameValuePair> eklenecekler = new ArrayList<NameValuePair>(2);
                    eklenecekler.add(new BasicNameValuePair("rap", rap));
                    eklenecekler.add(new BasicNameValuePair("O1", o1));
                    eklenecekler.add(new BasicNameValuePair("O2", o2));
                    eklenecekler.add(new BasicNameValuePair("O3", o3));
                    eklenecekler.add(new BasicNameValuePair("O4", o4));
                    eklenecekler.add(new BasicNameValuePair("O5", o5));
                    eklenecekler.add(new BasicNameValuePair("O6", o6));
                    eklenecekler.add(new BasicNameValuePair("O7", o7));
                    eklenecekler.add(new BasicNameValuePair("O8", o8));
                    eklenecekler.add(new BasicNameValuePair("O9", o9));
                    eklenecekler.add(new BasicNameValuePair("O10", o10));
                    eklenecekler.add(new BasicNameValuePair("O11", o11));
                    eklenecekler.add(new BasicNameValuePair("O12", o12));
                    eklenecekler.add(new BasicNameValuePair("O13", o13));
                    eklenecekler.add(new BasicNameValuePair("O14", o14));
                    eklenecekler.add(new BasicNameValuePair("O15", o15));
                    eklenecekler.add(new BasicNameValuePair("O16", o16));
                    eklenecekler.add(new BasicNameValuePair("O17", o17));
                    eklenecekler.add(new BasicNameValuePair("O18", o18));
                    eklenecekler.add(new BasicNameValuePair("O19", o19));
                    eklenecekler.add(new BasicNameValuePair("O20", o20));
                    eklenecekler.add(new BasicNameValuePair("O21", o21));
                    eklenecekler.add(new BasicNameValuePair("O22", o22));
                    eklenecekler.add(new BasicNameValuePair("O23", o23));
                    eklenecekler.add(new BasicNameValuePair("firma", firma));

                    // The form is encoded as UTF-8, so Turkish letters in the answers are sent as
                    // UTF-8 percent escapes.
                    post.setEntity(new UrlEncodedFormEntity(eklenecekler, HTTP.UTF_8));

                    // execute blocks until a response arrives. Network errors throw into the outer
                    // catch, which shows the failure toast.
                    response=client.execute(post);

                    if(response!=null){
                        // The whole response body is read into str before any parsing.
                        InputStream in=response.getEntity().getContent();
                        // No charset is given, so the reader uses the platform default, which is
                        // UTF-8 on Android.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        StringBuilder str =new StringBuilder();
                        String satir;

                        try{
                            while((satir = reader.readLine())!= null){
                                // A newline is added after each line. A body "[{...}]" becomes
                                // "[{...}]\n", and JSONArray ignores the trailing whitespace.
                                str.append(satir + "\n");
                            }

                        } catch(IOException e){
                            // A read error keeps whatever text was already read. That partial text
                            // then usually fails to parse as JSON below.
                            e.printStackTrace();
                        }

                        finally {
                            try{
                                // Closing the content stream releases the connection before the
                                // client is shut down.
                                in.close();
                            } catch(IOException e) {
                                e.printStackTrace();
                            }
                        }

                        String sonuc= str.toString();

                        // The server reply must be a JSON array. Anything else throws
                        // JSONException into the outer catch, which logs it and shows the failure
                        // toast.
                        JSONArray parcala= new JSONArray(sonuc);

                        // Only the first element is read. An empty array produces no toast at all,
                        // and a missing "islem" key throws into the outer catch.
                        if(parcala.length()>0){
                            JSONObject jsonData=parcala.getJSONObject(0);
                            // For example, [{"islem":true}] gives the success toast and
                            // [{"islem":false}] gives the failure toast.
                            boolean islem=jsonData.getBoolean("islem");

                            if(!islem){
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(baglam, "Form Gönderildi!", Toast.LENGTH_SHORT).show();



                            }
                        }



                    }
                }catch(Exception e) {
                    // The catch covers Exception broadly, so I/O errors, JSON errors and a
                    // response without an entity all end here.
                    Log.e("Try-Catch Hatası:", "Hata: "+e);
                    // The message is the same as for "islem": false, so the user cannot tell a
                    // server refusal from a transport or parse error.
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                }


                // loop() does not return unless this looper is quit, so it is quit first and the
                // thread ends.
                client.getConnectionManager().shutdown();
                Looper.myLooper().quit();
                Looper.loop();
            }

        };

        // The thread is not kept anywhere, so a new upload can start while an earlier one is still
        // running.
        thread.start();

    }
    /**
     * Because the subscription is sticky, registering in onStart at once delivers the last
     * MessageEvent posted. MAIN mode makes setText run on the UI thread, and txtData is already
     * bound because onCreateView runs before onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data) {
        txtData.setText(data.getData());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the two calls paired. EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
