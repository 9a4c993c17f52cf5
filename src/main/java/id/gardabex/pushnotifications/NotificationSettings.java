package id.gardabex.pushnotifications;

/**
 * a class for notification settings
 */
public class NotificationSettings {

    // listen connection string of the notification hub
    public static String HubListenConnectionString = "Endpoint=sb://hub-namespace.example/;SharedAccessKeyName=DefaultListenSharedAccessSignature;SharedAccessKey=<SHARED_ACCESS_KEY>";

    // 'HubName' needed to register with the  notification hub
    public static String HubName = "<HUB_NAME>";

    // Firebase sender id
    public static String SenderId = "<SENDER_ID>";
}
