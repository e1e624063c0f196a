/*
 * Stand-in for the Tencent effect SDK's XmagicProcesserFactory (not served by any registry): the
 * beauty-filter video processor factory a call engine is given. There is no renderer here.
 */
package com.tencent.effect.tencent_effect_flutter;

public class XmagicProcesserFactory {
}
