/*
 * Posts one support id to a delete endpoint under a blocking progress dialog. On the exact reply
 * "yes" it shows a success toast and opens ActivityKilimoJamii; any other reply shows a retry
 * toast.
 */
package com.app.kangetakilimo.adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.app.kangetakilimo.activities.ActivityKilimoJamii;
import com.app.kangetakilimo.activities.RequestHandler;

import java.util.HashMap;

class DeleteAdviceTask extends AsyncTask<Void, Void, String> {
    private final AdapterSupport adapter;
    ProgressDialog loading;
    private final Integer supportId;
    DeleteAdviceTask(AdapterSupport adapter, Integer id) {
        this.adapter = adapter;
        supportId = id;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // A non-cancelable dialog keeps the user waiting until onPostExecute dismisses it.
        loading = ProgressDialog.show(adapter.context,"Tunafanyia kazi...","Tafadhali Subiri.",false,false);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        loading.dismiss();
        if (s.equals("yes")){
            Toast.makeText(adapter.context,"Tayari tumefuta ujumbe wako. ",Toast.LENGTH_LONG).show();
            Intent intent = new Intent(adapter.context, ActivityKilimoJamii.class);
            adapter.context.startActivity(intent);

        } else {
            Toast.makeText(adapter.context,"Jaribu tena baadae. ",Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected String doInBackground(Void... voids) {
        HashMap<String,String> data = new HashMap<>();
        // Sent as the form field supportid, as the decimal text of the id.
        data.put("supportid",String.valueOf(supportId));

        // Runs on a worker thread; the reply text is passed to onPostExecute.
        return new RequestHandler().sendPostRequest("https://farm-site.example/api_deleteadvice.php", data);
    }
}
