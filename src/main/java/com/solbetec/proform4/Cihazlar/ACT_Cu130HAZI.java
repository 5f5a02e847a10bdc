package com.solbetec.proform4.Cihazlar;

/**
 * The ACT device's performance form: the same fifty fields, pass/fail groups, save and upload as
 * the incubator form.
 */
public class ACT_Cu130HAZI extends INKUBATOR {
}
