/*
 * Feeds the surah ListView from DownloadItem values. getView inflates the row layout only when no
 * recycled row is offered, then sets the row's name. It also makes the row's button queue a
 * DownloadManager request for the item's link, saved under the app's external files directory as
 * the item's number plus .mp3.
 */
package com.obvarex.kuranikerimseslitercume;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

// The surah list's rows: each shows its name and a button that downloads its mp3
public class DownloadAdapter extends ArrayAdapter<DownloadItem> {
    private int layout;

    public DownloadAdapter(Context context, int layout, ArrayList<DownloadItem> items) {
        super(context, layout, items);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its views, so only a new row is inflated, with attachToRoot false
        // because the ListView attaches the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        final DownloadItem item = getItem(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(item.getName());
        Button download = convertView.findViewById(R.id.download);
        // A fresh listener is set on every bind, so a recycled row downloads the item it now shows
        // rather than the one it showed before.
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saved as NNN.mp3 in the folder whose files MainActivity's murottals list plays
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(item.getLink()));
                request.setTitle(item.getName());
                // Example: an item numbered 002 is saved as 002.mp3 in this folder, whatever the
                // file is called at its link.
                request.setDestinationInExternalFilesDir(getContext(), "ObvaRex_Quran/SuatYildirimSesliTercume", item.getNumber() + ".mp3");
                DownloadManager manager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);
            }
        });
        return convertView;
    }
}
