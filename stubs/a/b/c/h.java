// Stand-in for the minified base activity a.b.c.h: a plain Activity.
package a.b.c;

import android.app.Activity;

public class h extends Activity {
}
