package com.norrenex.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stub.server.SharedServer;
import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the server stand-in (stubs/server) on 127.0.0.1 and points the
 * app at it (norrenex.baseUrl), then starts the program in Robolectric as Android would. The Application
 * of the manifest is created, then its launcher activity is started (with -Dstart.uri=... as a VIEW
 * link, or -Dstart.text=... as a shared text; -Dstart.phone=... logs in on the login screen with the
 * code that the stand-in sends to that number); each activity that a screen starts in turn is
 * followed. For each screen, target/start/NN-Name.png and NN-Name.txt (its visible texts).
 * Run: mvn -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(StartProgram.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    static final String MANIFEST = "src/main/AndroidManifest.xml";

    /** Stops before Robolectric starts when the manifest names a class that is not in the build. */
    public static class Runner extends JobRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
            for (String name : new String[] {application(), launcher()}) {
                try {
                    Class.forName(name, false, StartProgram.class.getClassLoader());
                } catch (ClassNotFoundException e) {
                    throw new InitializationError("The start stops at " + name
                            + ": it is not in the build yet (README, \"Out of the build\")");
                }
            }
        }
    }

    static String manifest() {
        try {
            return new String(Files.readAllBytes(Paths.get(MANIFEST)), "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String application() {
        Matcher m = Pattern.compile("<application[^>]*android:name=\"([^\"]+)\"").matcher(manifest());
        return m.find() ? qualify(m.group(1)) : Application.class.getName();
    }

    static String launcher() {
        Matcher m = Pattern.compile("<activity[^>]*android:name=\"([^\"]+)\"[^>]*>((?:(?!</activity>).)*)</activity>",
                Pattern.DOTALL).matcher(manifest());
        while (m.find()) {
            if (m.group(2).contains("android.intent.category.LAUNCHER")) {
                return qualify(m.group(1));
            }
        }
        throw new IllegalStateException("no launcher activity in " + MANIFEST);
    }

    static String qualify(String name) {
        return name.startsWith(".") ? "com.norrenex.app" + name : name;
    }

    static final StubServer SERVER = SharedServer.get();

    @Test
    public void start() throws Exception {
        System.out.println("server stand-in: " + SERVER.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, launcher());
        if (System.getProperty("start.uri") != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("start.uri"))).setClassName(app, launcher());
        } else if (System.getProperty("start.text") != null) {
            intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setClassName(app, launcher())
                    .putExtra(Intent.EXTRA_TEXT, System.getProperty("start.text"));
        }
        File dir = new File("target/start");
        dir.mkdirs();
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            String name = String.format("%02d-%s", screen, type.getSimpleName());
            save(activity, new File(dir, name));
            System.out.println("screen " + name + (activity.isFinishing() ? " (finished)" : ""));
            String phone = System.getProperty("start.phone");
            if (activity instanceof com.norrenex.app.account.LoginActivity && phone != null) {
                // logs in through the phone login screens with the code that the stand-in sent
                Activity phoneLogin = PhoneLogin.requestCode((com.norrenex.app.account.LoginActivity) activity, phone);
                save(phoneLogin, new File(dir, String.format("%02d-%s", ++screen, phoneLogin.getClass().getSimpleName())));
                intent = PhoneLogin.enterCode((com.norrenex.app.account.PhoneLoginActivity) phoneLogin, phone);
                continue;
            }
            intent = JobRunner.nextStarted(activity);
        }
    }

    /** Gives the screen's server calls a moment to answer, running the main looper meanwhile. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    static void save(Activity activity, File base) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(base.getPath() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        try (PrintWriter out = new PrintWriter(base.getPath() + ".txt", "UTF-8")) {
            texts.forEach(out::println);
        }
        texts.forEach(t -> System.out.println("  " + t));
    }

    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
