// Stand-in for EpMedia's editor: runs the host's ffmpeg (Debian package) on a worker thread.
package VideoHandle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EpEditor {
    private static final Pattern ARG = Pattern.compile("\"([^\"]*)\"|(\\S+)");
    private static final Pattern TIME = Pattern.compile("(Duration: |time=)(\\d+):(\\d+):(\\d+\\.\\d+)");

    /**
     * Runs ffmpeg with the given arguments, split on whitespace with a double-quoted argument kept
     * whole (the leading "ffmpeg" may be left out); progress comes as a fraction of duration
     * (microseconds), or of the input's own duration when 0.
     */
    public static void execCmd(String cmd, long duration, OnEditorListener listener) {
        List<String> args = new ArrayList<>();
        for (Matcher a = ARG.matcher(cmd); a.find(); ) args.add(a.group(1) != null ? a.group(1) : a.group(2));
        if (!args.get(0).equals("ffmpeg")) args.add(0, "ffmpeg");
        args.add(1, "-nostdin");
        new Thread(() -> {
            try {
                Process p = new ProcessBuilder(args).redirectErrorStream(true).start();
                double total = duration / 1e6;
                BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
                String line;
                while ((line = in.readLine()) != null) {
                    Matcher m = TIME.matcher(line);
                    while (m.find()) {
                        double t = Integer.parseInt(m.group(2)) * 3600 + Integer.parseInt(m.group(3)) * 60 + Double.parseDouble(m.group(4));
                        if (m.group(1).startsWith("D")) {
                            if (total <= 0) total = t;
                        } else if (total > 0) {
                            listener.onProgress((float) Math.min(1, t / total));
                        }
                    }
                }
                if (p.waitFor() == 0) listener.onSuccess();
                else listener.onFailure();
            } catch (Exception e) {
                listener.onFailure();
            }
        }, "EpEditor").start();
    }
}
