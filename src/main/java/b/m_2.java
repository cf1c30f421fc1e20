package b;

import androidx.activity.ComponentActivity;

/** The shrunk name of androidx.activity.ComponentActivity. */
public class m_2 extends ComponentActivity {
}
