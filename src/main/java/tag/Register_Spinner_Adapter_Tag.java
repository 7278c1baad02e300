/*
 * Row holder with one public TextView field.
 */
package tag;

import android.widget.TextView;

/**
 * 列表行的控件持有者
 */
public class Register_Spinner_Adapter_Tag {
	public TextView tv;
}
