// Stand-in for library ProgressManager (me.jessyan.progressmanager): not served by any reachable registry.
// One upload's progress; the same object is updated while its request body is written.
package me.jessyan.progressmanager.body;

public class ProgressInfo {
    private final long id;
    long currentBytes, contentLength, speed;
    boolean finish;

    ProgressInfo(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public int getPercent() {
        return contentLength <= 0 ? 0 : (int) (currentBytes * 100 / contentLength);
    }

    public long getSpeed() {
        return speed;
    }

    public boolean isFinish() {
        return finish;
    }

    @Override
    public String toString() {
        return "ProgressInfo{id=" + id + ", currentBytes=" + currentBytes + ", contentLength=" + contentLength
                + ", speed=" + speed + ", finish=" + finish + '}';
    }
}
