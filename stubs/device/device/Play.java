// Device stand-in: launches the game on the Device, prints the screen, then plays the steps file
// given by -Dsteps=FILE, one step a line, printing the screen after each:
//   tap X Y       a tap at stage coordinates X Y
//   back          the BACK key
//   wait SECONDS  the game runs on
//   pause         the app goes to the background; resume brings it back
//   restart       the app is closed and launched again
//   sign-in NAME  the sign-in screen answers with that account; "sign-in" alone cancels it
// Lines that are empty or start with # are skipped.
package device;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() throws Exception {
        Device device = Device.launch();
        System.out.print(device.screen());
        String steps = System.getProperty("steps");
        if (steps != null && !steps.isEmpty()) {
            for (String line : Files.readAllLines(Paths.get(steps))) {
                String[] word = line.trim().split("\\s+");
                if (word[0].isEmpty() || word[0].startsWith("#")) continue;
                System.out.println("\n> " + line.trim());
                switch (word[0]) {
                    case "tap": device.tap(Float.parseFloat(word[1]), Float.parseFloat(word[2])); break;
                    case "back": device.back(); break;
                    case "wait": device.settle(Float.parseFloat(word[1])); break;
                    case "pause": device.background(); break;
                    case "resume": device.foreground(); break;
                    case "restart": device.close(); device = Device.launch(); break;
                    case "sign-in": device.signIn(word.length > 1 ? word[1] : null); break;
                    default: throw new IllegalArgumentException("unknown step: " + line);
                }
                if (!word[0].equals("wait")) device.settle(0.5f);
                System.out.print(device.screen());
            }
        }
        device.close();
    }
}
