/*
 * Holds a static int array with one zero-initialized slot per NetworkRequestEnum constant.
 */
package com.dalnovo.Sharka.Dev.investment;

import com.selbetor.networklayer.enums.NetworkRequestEnum;

class InvestmentDoneFragment$2 {
    static final int[] $SwitchMap$com$selbetor$networklayer$enums$NetworkRequestEnum = new int[NetworkRequestEnum.values().length];
}
