// Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs.DialogAction): the button a callback fires for.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
