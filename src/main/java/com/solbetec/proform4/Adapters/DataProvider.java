/*
 * Holds one record's report number, facility, location, share value and two integer ids as a plain
 * mutable bean, set up through the constructor and then read or changed through its getters and
 * setters.
 */
package com.solbetec.proform4.Adapters;

public class DataProvider {
    private String rapor_no,saglik_tesisi,lokasyon,paylasim;
    private int id,k_id;

    public int getK_id() {
        return k_id;
    }

    public void setK_id(int k_id) {
        this.k_id = k_id;
    }

    public int getid() {
        return id;
    }

    public void setid(int id) {
        this.id = id;
    }

    public String getpaylasim() {
        return paylasim;
    }

    public void setpaylasim(String paylasim) {
        this.paylasim = paylasim;
    }

    public String getlokasyon() {
        return lokasyon;
    }

    public void setlokasyon(String lokasyon) {
        this.lokasyon = lokasyon;
    }

    public String getrapor_no() {
        return rapor_no;
    }

    public void setrapor_no(String rapor_no) {
        this.rapor_no = rapor_no;
    }

    public String getsaglik_tesisi() {
        return saglik_tesisi;
    }

    public void setsaglik_tesisi(String saglik_tesisi) {
        this.saglik_tesisi = saglik_tesisi;
    }


    /**
     * Arguments run facility first, then report number, location, share value, id and k_id, which
     * differs from the order the fields are declared in, so callers must follow this parameter
     * order.
     */
    public DataProvider(String saglik_tesisi, String rapor_no, String lokasyon, String paylasim, int id, int k_id) {
        this.saglik_tesisi = saglik_tesisi;
        this.rapor_no = rapor_no;
        this.lokasyon = lokasyon;
        this.paylasim = paylasim;
        this.id = id;
        this.k_id = k_id;
    }
}
