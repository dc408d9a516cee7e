/*
 * Holds a video's url, name, numeric id and thumbnail url, all given to the constructor; of these,
 * only id can be changed later.
 */
package com.prinelix.mihmansho.event;

public class sendvideo {

    private String url;
    private String name;
    private int id;
    private String urlthumbnail;

    public sendvideo(String url, String name, int id, String urlthumbnail) {
        this.url = url;
        this.name = name;
        this.id = id;
        this.urlthumbnail = urlthumbnail;
    }

    public int getId() {
        return id;
    }

    /**
     * The only setter in the class, so url, name and thumbnail keep their constructor values.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getUrlthumbnail() {
        return urlthumbnail;
    }

    public String getname() {
        return name;
    }

    public String geturl() {
        return url;
    }
}
