/*
 * Dialog click handler: for entry 0 it parses the adapter's shared itemComments id, so it acts on
 * the last bound or touched item, and starts a DeleteAdviceTask.
 */
package com.app.kangetakilimo.adapter;

import android.content.DialogInterface;

import com.app.kangetakilimo.Config;

class DeleteAdviceListener implements DialogInterface.OnClickListener {
    private final AdapterSupport adapter;
    DeleteAdviceListener(AdapterSupport adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The 'which' argument contains the index position
        // of the selected item
        if (which == 0) {

            Integer supportid = Integer.parseInt(adapter.itemComments.getSupportId());
            Config.SUPPORT_TITLE = "Futa Ujumbe";
            new DeleteAdviceTask(adapter, supportid).execute();
        }
    }
}
