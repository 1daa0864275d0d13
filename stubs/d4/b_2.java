/* Stand-in for the 2D live-wallpaper engine (no registry serves it; no drawing): the sound factory. The asset is copied to the cache and loaded from there; a missing
 * asset throws IOException. */
package d4;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class b_2 {
    public static a_2 a(c_2 manager, Context context, String assetPath) throws IOException {
        File file = new File(context.getCacheDir(), assetPath.replace('/', '_'));
        try (InputStream in = context.getAssets().open(assetPath); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) out.write(buffer, 0, read);
        }
        return new a_2(manager, manager.soundPool.load(file.getPath(), 1));
    }
}
