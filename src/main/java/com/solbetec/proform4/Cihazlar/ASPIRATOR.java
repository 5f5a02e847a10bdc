package com.solbetec.proform4.Cihazlar;

/**
 * The aspirator's performance form: the same fifty fields, pass/fail groups, save and upload as
 * the incubator form.
 */
public class ASPIRATOR extends INKUBATOR {
}
