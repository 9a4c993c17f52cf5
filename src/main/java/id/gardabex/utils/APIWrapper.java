package id.gardabex.utils;

import android.content.Context;

/**
 * a singleton wrapper
 */
public class APIWrapper {
    public enum CreateResponse {
        SUCCESS, FAIL
    }

    public enum LoginState {
        SUCCESS, FAIL
    }

    /**
     * Created once and kept for the process lifetime.
     */
    private static APIWrapper instance;
    private Context context;


    /**
     * default private constructor
     */
    private APIWrapper(Context context) {
        this.context = context;
    }

    /**
     * a static implementation of singleton
     *
     * @param context of the activity
     * @return wrapper instance
     */
    public static synchronized APIWrapper getInstance(Context context) {
        // Only the first caller's context is stored; contexts passed on later calls are ignored.
        // synchronized keeps two first calls from building two instances.
        if (instance == null)
            instance = new APIWrapper(context);

        return instance;
    }

    /**
     * function to get the sms for a particular concern
     * @param concernID id of the concern
     * @return string of the sms
     */
    public String getSMSString(String concernID)
    {
        return "Hello SMS ["+concernID+"] World";
    }

}
