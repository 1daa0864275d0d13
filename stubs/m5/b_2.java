/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the texture region factory. A region has the size of the asset image it is made from;
 * a missing or unreadable asset fails loudly. */
package m5;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class b_2 {
    static String basePath = "";

    /** Sets the asset folder the names are read from. */
    public static void g(String path) { basePath = path; }

    public static q5.b_2 a(a_2 atlas, Context context, String name, int x, int y) {
        BitmapFactory.Options size = measure(context.getAssets(), name);
        atlas.regions++;
        return new q5.b_2(size.outWidth, size.outHeight);
    }

    public static q5.f_2 d(a_2 atlas, AssetManager assets, String name, int x, int y, int columns, int rows) {
        BitmapFactory.Options size = measure(assets, name);
        atlas.regions++;
        return new q5.f_2((float) size.outWidth / columns, (float) size.outHeight / rows, columns * rows);
    }

    private static BitmapFactory.Options measure(AssetManager assets, String name) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = assets.open(basePath + name)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("texture asset not found: " + basePath + name, e);
        }
        if (options.outWidth <= 0) throw new IllegalArgumentException("not an image: " + basePath + name);
        return options;
    }
}
