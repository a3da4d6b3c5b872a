// Stand-in for the JPush Android client (cn.jpush.android.service.JCommonService): the push
// connection service the app extends; here it does nothing and binds to nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
