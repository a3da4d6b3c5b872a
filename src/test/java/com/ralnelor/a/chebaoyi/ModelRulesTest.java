/*
 * Checks three model rules through setters and getters alone, with no server or screen.
 * ResultEntity's success comes from its result text, not from its success flag. QuoteResult reads
 * its both-not-allowed message from its annotations, and the commercial text wins over the
 * compulsory one. The rebate bean's two commercial flags read false until rebates have been set.
 * Each test builds fresh models, so no state is shared.
 */
package com.ralnelor.a.chebaoyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralnelor.a.chebaoyi.entity.ResultEntity;
import com.ralnelor.a.chebaoyi.model.QuoteResult;
import com.ralnelor.a.chebaoyi.model.SettingRebateCompanyBean;

import org.junit.Test;

/** Rules of the models that the screens rely on. */
public class ModelRulesTest {

    @Test
    public void resultIsSuccessOnlyForTheResultText() {
        ResultEntity entity = new ResultEntity();
        entity.setSuccess(true);
        // The flag set just above is ignored, because there is no result text yet.
        assertFalse(entity.isSuccess());
        entity.setResult("success");
        entity.setSuccess(false);
        // With the result text "success", the false flag no longer matters.
        assertTrue(entity.isSuccess());
        entity.setResult("Success");
        // The match is case-sensitive, so "Success" does not count.
        assertFalse(entity.isSuccess());
    }

    @Test
    public void bothNotAllowedMessagePrefersCommercial() {
        QuoteResult result = new QuoteResult();
        // With no annotations the getter returns null rather than failing.
        assertNull(result.getTimeCausedInsuranceBothNotAllowed());
        QuoteResult.Annotations annotations = new QuoteResult.Annotations();
        QuoteResult.TimeCausedInsuranceBothNotAllowed message = new QuoteResult.TimeCausedInsuranceBothNotAllowed();
        message.setCompulsory("compulsory too late");
        annotations.setTimeCausedInsuranceBothNotAllowed(message);
        result.setAnnotations(annotations);
        // Only the compulsory text is set, so it is the answer.
        assertEquals("compulsory too late", result.getTimeCausedInsuranceBothNotAllowed());
        message.setCommercial("commercial too late");
        // The message was changed after it was attached, and the getter reads it afresh, so the
        // commercial text now wins.
        assertEquals("commercial too late", result.getTimeCausedInsuranceBothNotAllowed());
    }

    @Test
    public void rebateFlagsNeedAPositiveRebate() {
        SettingRebateCompanyBean bean = new SettingRebateCompanyBean();
        bean.setDetainCommercial(true);
        bean.setTotalOnlyCommercial(true);
        // With no rebate set, the flags read false even though true was just set.
        assertFalse(bean.isDetainCommercial());
        assertFalse(bean.isTotalOnlyCommercial());
        bean.setTotalCommercialRebate(12.5);
        bean.setTotalOnlyCommercialRebate(100.0);
        bean.setDetainCommercial(true);
        bean.setTotalOnlyCommercial(true);
        // With rebates of 12.5 and 100.0 set first, the same true flags now read back true.
        assertTrue(bean.isDetainCommercial());
        assertTrue(bean.isTotalOnlyCommercial());
    }
}
