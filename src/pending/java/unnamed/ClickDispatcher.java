/*
 * One click listener shared by several unrelated targets, with kind choosing how target is cast
 * and what a click does. The actions are to run an action, send a dialog message, cancel a dialog
 * on an outside touch, toggle a provider between two states, or collapse a toolbar's expanded
 * action view.
 */
package unnamed;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.internal.overlay.zzm;

public final class ClickDispatcher implements View.OnClickListener {
	
	public final int kind;
	public final Object target;
    
	public ClickDispatcher(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
    public final void onClick(View view) {
		
        switch (this.kind) {
        	case 0 : {
        		((ClickAction)target).perform();
        		break;
        	}
        	case 1 : {
        		var controller = ((DialogController)target);
        		Button button = controller.button;
        		// A message with what 1, carrying the dialog, is queued on the controller's
        		// handler, so the work runs later on that handler's thread rather than inside
        		// onClick.
        		controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
        		break;
        	}
            case 2 : {
                var dialog = ((AppDialog)this.target);
                if (dialog.cancelable && dialog.isShowing()) {
                    // The styled attribute is read only on the first click and cached in
                    // closeOnTouchOutside; when the theme does not define it, getBoolean falls
                    // back to true and the dialog cancels.
                    if (!dialog.closeOnTouchOutsideResolved) {
                        final TypedArray a = dialog.getContext().obtainStyledAttributes(new int[] { 16843611 });
                        dialog.closeOnTouchOutside = a.getBoolean(0, true);
                        // The TypedArray goes back to the shared pool and must not be read after
                        // this.
                        a.recycle();
                        dialog.closeOnTouchOutsideResolved = true;
                    }
                    if (dialog.closeOnTouchOutside) {
                        dialog.cancel();
                    }
                }
                break;
            }
            case 3 : {
                var provider = ((SpanSizeProvider)this.target);

                // States 1 and 2 swap with each other; any other state leaves the provider
                // unchanged.
                if(provider.state == 2) {
                    provider.setState(1);
                } else if(provider.state == 1) {
                    provider.setState(2);
                }
                break;
            }
            case 4 : {
                var presenter = ((Toolbar)this.target).M;
                ExpandableMenuItem item = null;
                
                // A null presenter or the lack of an expanded item makes the click do nothing.
                if (presenter == null) {
                    item = null;
                }
                else {
                    item = presenter.expandedItem;
                }
                
                if(item != null) {
                    item.collapseActionView();
                    break;
                }
                break;
            }
            default : {
                var overlay = ((zzm)this.target);
                overlay.v = 2;
                overlay.a.finish();
                break;
            }
        }
    }
}
