/*
 * H5 Activity subclass that reads a kknsf7 entity from the extra keyed by its own simple class
 * name. It copies the entity's config and url into intent extras before the parent's onCreate.
 */
package com.elravo.external.fastjson;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.accessibilityservice.kknsf7;

import com.elravo.external.utdid.ta.audid.device.kycgup1;

import app.bitmap.StringFogHelper;

/**
 * 按参数实体打开的 H5 页面：把实体里的地址和配置交给 H5 页面。
 */
public class piqfjhdg2 extends kycgup1 {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        kknsf7 entity = (kknsf7) getIntent().getSerializableExtra(piqfjhdg2.class.getSimpleName());
        // With no entity, the intent is left unchanged and the parent gets only what the caller
        // sent.
        if (entity != null) {
            getIntent().putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), entity.config);
            getIntent().putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), entity.url);
        }
        // super.onCreate runs last so the parent reads the extras added above.
        super.onCreate(savedInstanceState);
    }
}
