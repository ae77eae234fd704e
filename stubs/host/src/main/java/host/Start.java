/*
 * The app's start here: the stand-in server (stubs/server) and the app in Robolectric, its host,
 * launched from its launcher, SplashActivity, with the server setting pointed at that server.
 * Commands from standard input (one a line), each answered with the current activity and the
 * texts shown on its screen:
 *   tap ID [N]            tap the view with that id name (a list's row N, a tab bar's tab N;
 *                         a pager's shown page)
 *   tap LIST ROW ID [N]   tap the view ID inside row ROW of the list LIST
 *   type ID TEXT          type text into a field (a number wheel's field sets the wheel)
 *   swipe ID left|right   swipe a pager one page
 *   scan TEXT             the scanner answers the app's scan with that code
 *   pick FILE...          the gallery answers with these pictures, or the camera with the first
 *   cancel                the other app answers cancelled
 *   install PACKAGE       install an app by its package name
 *   locate LAT LNG        set the phone's last known location
 *   restart               close the app and start it again, its data kept
 *   back                  press back
 *   wait SECONDS          let time pass
 *   show                  show the screen
 *   png FILE              save a picture of the screen
 *   quit
 * ID#N names the N-th shown view of that id, from 0.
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
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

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
            String[] words = line.trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "tap":
                        if (words.length > 3) {
                            device.tap(words[1], Integer.parseInt(words[2]), words[3], words.length > 4 ? Integer.parseInt(words[4]) : -1);
                        } else {
                            device.tap(words[1], words.length > 2 ? Integer.parseInt(words[2]) : -1);
                        }
                        break;
                    case "type": device.type(words[1], words.length > 2 ? line.trim().split("\\s+", 3)[2] : ""); break;
                    case "swipe": device.swipe(words[1], words[2].equals("right") ? -0.6f : 0.6f); break;
                    case "scan": device.scan(line.trim().split("\\s+", 2)[1]); break;
                    case "pick": device.pick(Arrays.stream(words).skip(1).map(File::new).toArray(File[]::new)); break;
                    case "cancel": device.cancel(); break;
                    case "install": device.install(words[1]); break;
                    case "locate": device.locate(Double.parseDouble(words[1]), Double.parseDouble(words[2])); break;
                    case "restart": device.restart(); break;
                    case "back": device.back(); break;
                    case "wait": device.waitFor(Integer.parseInt(words[1])); break;
                    case "png": device.png(words[1]); break;
                    case "show": case "": break;
                    default: System.out.println("? tap ID [N] | tap LIST ROW ID [N] | type ID TEXT | swipe ID left|right | scan TEXT"
                            + " | pick FILE... | cancel | install PACKAGE | locate LAT LNG | restart | back | wait SECONDS | show | png FILE | quit");
                }
            } catch (RuntimeException | IOException e) {
                System.out.println("! " + e);
            }
            System.out.print(device.screen());
        }
        stub.stop();
    }
}
