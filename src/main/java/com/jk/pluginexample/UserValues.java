/*
 * Public fields pairing a tapped button value with any entered text.
 */
package com.jk.pluginexample;

public class UserValues {
    public String inputText;
    public int buttonIndex;
}
