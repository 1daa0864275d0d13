/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): an animated sprite stepping through the tiles of its region. */
package v4;

public class a_2 extends d_2 {
    /** Animation listener: d started, a frame changed, b loop finished, c finished. */
    public interface a_3 {
        void a(a_2 sprite, int oldFrame, int newFrame);
        void b(a_2 sprite, int loopsDone, int loopsPlanned);
        void c(a_2 sprite);
        void d(a_2 sprite, int loopsPlanned);
    }

    final int frameCount;
    long frameMillis;
    boolean running, looping;
    float elapsedMillis;
    int currentFrame, loopsDone;
    a_3 listener;

    public a_2(float x, float y, q5.c_2 region, s5.e_2 vertexBufferManager) {
        this(x, y, region.getWidth(), region.getHeight(), region, vertexBufferManager);
    }

    public a_2(float x, float y, float width, float height, q5.c_2 region, s5.e_2 vertexBufferManager) {
        super(x, y, width, height, region, vertexBufferManager);
        frameCount = region.getTileCount();
    }

    /** Animates for ever, each frame lasting the given milliseconds. */
    public void b1(long millis) { e1(millis, true, null); }

    public void d1(long millis, boolean loop) { e1(millis, loop, null); }

    public void e1(long millis, boolean loop, a_3 listener) {
        frameMillis = millis;
        looping = loop;
        this.listener = listener;
        elapsedMillis = 0;
        loopsDone = 0;
        currentFrame = 0;
        running = true;
        if (listener != null) listener.d(this, loop ? -1 : 0);
    }

    /** The current frame. */
    public int W0() { return currentFrame; }

    @Override
    protected void x0(float seconds) {
        if (running) {
            elapsedMillis += seconds * 1000;
            int step = (int) (elapsedMillis / frameMillis);
            if (!looping && step >= frameCount) {
                running = false;
                show(frameCount - 1);
                if (listener != null) listener.c(this);
            } else {
                if (step / frameCount > loopsDone) {
                    loopsDone = step / frameCount;
                    if (listener != null) listener.b(this, loopsDone, -1);
                }
                show(step % frameCount);
            }
        }
        super.x0(seconds);
    }

    private void show(int frame) {
        if (frame != currentFrame && listener != null) listener.a(this, currentFrame, frame);
        currentFrame = frame;
    }
}
