// Stand-in for the maker's droidglobal library (not served): action of ConfirmDialog's OK button.
package com.dordatix.app.droidglobal.ui.dialogs;

public interface OnPressOK {
    void run();
}
