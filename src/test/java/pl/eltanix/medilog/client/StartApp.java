package pl.eltanix.medilog.client;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import pl.eltanix.medilog.client.activities.LoginActivity;
import pl.eltanix.medilog.client.activities.SplashScreenActivity;

/**
 * The start command, not a test (surefire's default run leaves it out): `mvn -B test -Dtest=StartApp`
 * starts the client API stand-in, launches the app from its launcher activity, prints the texts
 * of the screen it reaches and saves it as target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws IOException {
        Activity screen = follow(launch(SplashScreenActivity.class, new Intent()), LoginActivity.class);
        TextView title = screen.findViewById(uk.co.medicallogistics.client.R.id.login_message_title);
        // the message is shown with a delay on the main looper's clock: let that clock run too
        waitFor("the message of the day", () -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return title.getText().length() > 0;
        });

        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (TextView view : findAll(root, TextView.class)) {
            CharSequence text = view.getText().length() > 0 ? view.getText() : view.getHint();
            if (view.isShown() && text != null && text.length() > 0) System.out.println("  " + text);
        }

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }
}
