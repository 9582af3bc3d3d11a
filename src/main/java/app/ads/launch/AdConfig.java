/*
 * Keeps one downloaded ad-config string in a static field that every instance shares.
 * fetchRemoteData queues a Volley GET on the app's shared request queue, and its callbacks store
 * the reply body or reset the field to null. The value stays null until the asynchronous reply
 * arrives, so an early hasRemoteData or getRemoteData call sees nothing.
 */
package app.ads.launch;

import brisarex.photo.editor.manphotosuit.ad.InterstitialAdHome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.editor.ui.VolleyHelper;

public class AdConfig {

    public Context context;
    public static String remoteData;

    public AdConfig(Context context){
        this.context= context;

    }

    public static boolean hasRemoteData() {
        if(remoteData != null){
            return true;
        }else{
            return false;
        }
    }

    public void fetchRemoteData(){
        StringRequest requestToGetAdDetails = new StringRequest(Request.Method.GET, app.background.AdConfig.inHouseAdUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        setRemoteData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request also clears any earlier reply, so hasRemoteData returns false
                // again.
                remoteData = null;
            }
        });

        VolleyHelper.getInstance(context).getRequestQueue().add(requestToGetAdDetails);

    }

    public static String getRemoteData() {
        return remoteData;
    }

    public void setRemoteData(String remoteData) {
        AdConfig.remoteData = remoteData;
    }

    @SuppressLint("WrongConstant")
    public static void openAdHome(Context context){
        Intent intent = new Intent(context, InterstitialAdHome.class);
        // NEW_TASK lets the screen start from a context that is not an Activity, such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
