package com.torlerel.whatsfunforwhatsapp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * An AsyncTask implementation to capture a screenshot and launch an android share intent for it.
 *
 */
public class ShareScreenshotTask extends AsyncTask
{
    final MainActivity activity;
    
    public ShareScreenshotTask(MainActivity obj)
    {
        super();
        activity = obj;
    }

    protected String saveScreenshot(String... params) {
        activity.listParent.setDrawingCacheEnabled(true);
        Bitmap b = activity.listParent.getDrawingCache();

        // Save this screenshot to disk.
        File f = new File(Environment.getExternalStorageDirectory()
                + "/WhatsFunForWhatsApp/");

        // Create the folder (if it doesn't exist).
        f.mkdirs();

        // The file name is fixed, so each share overwrites the previous screenshot.
        String fname = f.getAbsolutePath() + "/" + "WhatsFunForWhatsApp" + ".jpg";

        File savedFile = new File(fname);

        // The old file is removed before the new image is written.
        if (savedFile.exists()) {
            savedFile.delete();
        }

        // Compress to JPEG format.
        try (FileOutputStream out = new FileOutputStream(fname)) {
            // Quality 100 is the JPEG maximum. On a failure a log entry is written and no path is
            // returned, so nothing is shared.
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.i("Giang", "save bitmap exception");
            e.printStackTrace();
            return null;
        }

        return fname;
    }

    /**
     * Runs on the UI thread after the save, since it is called from onPostExecute, and starts the
     * share chooser.
     */
    protected void onScreenshotSaved(String fname) {
        if (fname != null) {
            shareImage(fname);
        }

        super.onPostExecute(fname);
    }

    /**
     * Launch the android share intent for this file.
     */
    void shareImage(String fname) {
        // Shares the saved file as a JPEG stream with a fixed caption; the chooser has no title.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("image/jpeg");
        i.putExtra(Intent.EXTRA_TEXT,
                "OMG!");
        Log.i("Giang", " " + Uri.fromFile(new File(fname)));
        i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(fname)));
        Intent chooser = Intent.createChooser(i, null);
        activity.startActivity(chooser);
    }

    /**
     * execute must be given a String array, otherwise this cast fails.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        return saveScreenshot((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onScreenshotSaved((String) result);
    }
}
