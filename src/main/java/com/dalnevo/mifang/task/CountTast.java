package com.dalnevo.mifang.task;

import android.os.AsyncTask;

import com.dalnevo.mifang.RpcUtils;
import com.britetro.rpc.api.ContentApi;

/**
 * Runs one counter call per execution. params[0] picks the action (1 = view, 2 = up, 3 = fav) and
 * params[1] is the content id. Any other code does nothing. A failure, such as an unreachable
 * server or fewer than two params, is printed and the count is dropped.
 */
public class CountTast extends AsyncTask<Integer,Void,Void>{

    @Override
    protected Void doInBackground(Integer... params) {
        ContentApi dao = RpcUtils.getContentApi();
        try {
            if(params[0]==1){
                dao.view(params[1]);
            }
            if(params[0]==2){
                dao.up(params[1]);
            }

            if(params[0]==3){
                dao.fav(params[1]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return null;
    }
}
