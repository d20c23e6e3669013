/*
 * Receives one string, such as text entered in a dialog.
 */
package com.torlerel.whatsfunforwhatsapp;

public interface StringCallback
{

    public abstract void onText(String s);
}
