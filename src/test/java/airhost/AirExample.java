package airhost;

import android.net.Uri;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The example: plays the AIR runtime's part for one extension, named by -Dextension, and makes the
 * calls given by -Dcalls ("name arg arg; name arg"), printing each result and each status event.
 * -Dmedia ("path-or-url=durationMs, ...") tells Robolectric's player the media it is to know.
 * Surefire runs it only when -Dtest names it.
 */
@RunWith(RobolectricTestRunner.class)
public class AirExample {

    @Test
    public void run() throws Exception {
        AirHost host = new AirHost((FREExtension) Class.forName(System.getProperty("extension")).getDeclaredConstructor().newInstance());
        FREContext.setStatusEventListener((context, code, level) -> System.out.println("  event " + code + " " + level));
        for (String media : System.getProperty("media", "").split(",")) {
            if (media.isBlank())
                continue;
            int split = media.lastIndexOf('=');
            String source = media.substring(0, split).trim();
            Uri uri = source.startsWith("http") ? Uri.parse(source) : Uri.fromFile(new File(source));
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(host.app.get(), uri), new ShadowMediaPlayer.MediaInfo(Integer.parseInt(media.substring(split + 1).trim()), 0));
        }
        for (String call : System.getProperty("calls", "").split(";")) {
            if (call.isBlank())
                continue;
            List<String> words = Arrays.asList(call.trim().split("\\s+"));
            List<Object> args = new ArrayList<>();
            for (String word : words.subList(1, words.size()))
                args.add(toArgument(word));
            System.out.println(call.trim());
            FREObject result = host.call(words.get(0), args.toArray());
            System.out.println("  -> " + result);
        }
    }

    private static Object toArgument(String word) {
        if (word.equals("true") || word.equals("false"))
            return Boolean.valueOf(word);
        if (word.matches("-?\\d+"))
            return Integer.valueOf(word);
        if (word.matches("-?\\d*\\.\\d+"))
            return Double.valueOf(word);
        return word;
    }
}
