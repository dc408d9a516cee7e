/*
 * Carries a yes flag, an int id, a download flag and a file URL string together. The constructor
 * stores each argument as given, including a null URL, and the four getters read the values back.
 */
package com.prinelix.mihmansho.event;

public class checkdelet {
    private boolean yes;
    private int id;
    private boolean download;
    private String fileurl;

    public checkdelet(boolean yes, int id, boolean download, String fileurl) {
        this.yes = yes;
        this.id = id;
        this.download = download;
        this.fileurl = fileurl;
    }

    public String getFileurl() {
        return fileurl;
    }

    public boolean getdownload(){ return download;}

    public int getid() {
        return id;
    }

    public boolean getyes(){ return yes;}
}
