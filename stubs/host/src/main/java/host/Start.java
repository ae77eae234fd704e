/*
 * The app's start here: the stand-in server (stubs/server) and the app in Robolectric, its host,
 * launched from its launcher, SplashActivity, with the server setting pointed at that server.
 * Commands from standard input (one a line), each answered with the current activity and the
 * texts on its screen:
 *   tap ID [ROW]   tap the view with that id name (a list's row at ROW)
 *   type ID TEXT   type text into a field
 *   back           press back
 *   wait SECONDS   let time pass
 *   show           show the screen
 *   png FILE       save a picture of the screen
 *   quit
 * Run by build/start.sh (see the README).
 */
package host;

import com.altavex.hkb_andriod.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        server.Main stub = server.Main.start(Integer.getInteger("port", 8080));
        System.setProperty("hkb.server", "http://127.0.0.1:" + stub.port() + "/");
        Device device = new Device();
        device.launch(SplashActivity.class, null);
        System.out.print(device.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "tap": device.tap(w[1], w.length > 2 ? Integer.parseInt(w[2]) : -1); break;
                    case "type": device.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "back": device.back(); break;
                    case "wait": device.waitFor(Integer.parseInt(w[1])); break;
                    case "png": device.png(w[1]); break;
                    case "show": case "": break;
                    default: System.out.println("? tap ID [ROW] | type ID TEXT | back | wait SECONDS | show | png FILE | quit");
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            System.out.print(device.screen());
        }
        stub.stop();
    }
}
