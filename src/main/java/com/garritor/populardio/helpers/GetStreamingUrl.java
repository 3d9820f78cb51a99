/*
 * Downloads a playlist or stream descriptor over a URLConnection and collects every address found
 * in it. Each line is trimmed and cut to start at its first "http"; lines without one are dropped.
 * The network read is blocking and runs on the calling thread.
 */
package com.garritor.populardio.helpers;

import android.content.Context;
import android.widget.Toast;

import com.garritor.populardio.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;

class GetStreamingUrl {
    private Context mContext;

    GetStreamingUrl(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns null if the URL is malformed or the connection cannot be opened. If reading fails
     * partway, it returns the lines collected so far.
     */
    LinkedList<String> getStreamingUrl(String urlStr) {
        LinkedList<String> urls = null;

        try {
            final URL streamUrl = new URL(urlStr);
            final URLConnection connection = streamUrl.openConnection();

            final BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

            urls = new LinkedList<>();
            String line;
            try {
                while ((line = reader.readLine()) != null) {
                    line = parseLine(line);
                    // parseLine returns "" for lines without an address, and those are skipped
                    // here.
                    if (line != null && !line.equals("")) {
                        urls.add(line);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                reader.close();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // Shows the error only for I/O failures, including one thrown by close in the finally
            // block; a malformed URL fails silently.
            Toast.makeText(mContext, mContext.getResources().getString(R.string.unable_to_play_radio), Toast.LENGTH_SHORT).show();
        }

        return urls;
    }

    private String parseLine(String line) {
        if (line == null) {
            return null;
        }

        line = line.trim();
        // The match is case-sensitive and also matches "https". A line such as "File1=" followed
        // by an address yields just the address.
        if (line.contains("http")) {
            return line.substring(line.indexOf("http"));
        } else {
            return "";
        }
    }
}
