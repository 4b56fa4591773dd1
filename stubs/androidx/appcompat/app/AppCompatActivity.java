// Stand-in for AppCompatActivity: a plain Activity.
package androidx.appcompat.app;

/**
 * Plain Activity here; the library's extends FragmentActivity with AppCompat theming.
 */
public class AppCompatActivity extends android.app.Activity {
}
