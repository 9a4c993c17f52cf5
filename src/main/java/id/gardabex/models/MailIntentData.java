/*
 * Copies a React Native bridge map into fields for a mail intent, reading the recipient, CC, body,
 * subject and HTML flag by fixed keys. Each list starts with exactly one entry: the single
 * recipient or CC string from the map.
 */
package id.gardabex.models;

import com.facebook.react.bridge.ReadableMap;

import java.util.ArrayList;

public class MailIntentData {

    public ArrayList<String> recipientList = new ArrayList<>();
    public ArrayList<String> ccList = new ArrayList<>();
    public String messageBody, subject;
    public boolean isHTML;

    public MailIntentData( ReadableMap map) {
        this.recipientList.add( map.getString( "messageRecipient"));
        this.ccList.add( map.getString( "messageCc"));
        this.messageBody = map.getString( "messageBody");
        this.subject = map.getString( "messageSubject");
        this.isHTML = map.getBoolean( "isHTML");
    }

}
