/*
 * Creates a VapPlayerView for each requested id, handing it the stored messenger and any argument
 * map, then reports every new view with its id to the callback supplied at construction.
 */
package vap.player;

import android.content.Context;

import java.util.Map;

import o00oOooo.o00OO000_2;
import o00oOooo.oo00o_2;

import o00oo0O0.o000000O_2;
import o00oo0O0.o00000_2;

import o00ooooO.oO0O00O;

import o0O00OoO.o00O0O_2;

import o0O00Ooo.o00O00_2;

import o0oOo0O0.OooO;
import o0oOo0O0.OooO0o;

public final class VapPlayerViewFactory extends o00000_2 {

    @OooO0o
    public final oo00o_2 messenger;
    @OooO0o
    public final o00O0O_2<Integer, VapPlayerView, oO0O00O> onViewCreated;

    public VapPlayerViewFactory(@OooO0o oo00o_2 binaryMessenger, @OooO0o o00O0O_2<? super Integer, ? super VapPlayerView, oO0O00O> onViewCreate) {
        super(o00OO000_2.OooO0O0);
        o00O00_2.OooOOOo(binaryMessenger, "messenger");
        o00O00_2.OooOOOo(onViewCreate, "onViewCreated");
        this.messenger = binaryMessenger;
        onViewCreated = (o00O0O_2<Integer, VapPlayerView, oO0O00O>) onViewCreate;
    }


    @Override
    @OooO0o
    public o000000O_2 create(@OooO0o Context context, int id, @OooO Object args) {
        o00O00_2.OooOOOo(context, "context");
        // Arguments that are not a Map, including null, reach the view as null instead of failing
        // the cast.
        VapPlayerView vapPlayerView = new VapPlayerView(context, id, args instanceof Map ? (Map) args : null, messenger);
        // The callback runs before the view is returned, so it always sees the view first.
        onViewCreated.invoke(id, vapPlayerView);
        return vapPlayerView;
    }
}
