package com.obvarex.kuranikerimseslitercume;

// One row of the surah list: its three-digit number, its name and the link of its mp3
public class DownloadItem {
    /**
     * Kept as text so leading zeros survive, e.g. "002" names 002.mp3.
     */
    private String number;
    private String name;
    private String link;

    public DownloadItem(String number, String name, String link) {
        this.number = number;
        this.name = name;
        this.link = link;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
