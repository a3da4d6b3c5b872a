package com.ralnelor.a.chebaoyi.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralnelor.a.chebaoyi.entity.UserDetailEntity;
import com.ralnelor.a.chebaoyi.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A login by SMS code through the app's own Retrofit interface reaches the stand-in through the setting. */
@RunWith(RobolectricTestRunner.class)
public class ServerSettingTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void loginBySmsCodeThroughTheSetting() {
        CcRetrofitService service = CcRetrofitClient.getInstance().create(CcRetrofitService.class);
        assertTrue(service.getValidationCode("13800138000", "login").blockingFirst().isOk());
        String code = standIn.server.lastCode("13800138000");
        assertNotNull(code);

        // Picks a code that cannot equal the real one: "111111" if the sent code is "000000",
        // otherwise "000000".
        CcBaseResponse<UserDetailEntity> wrong = service.doLogin("13800138000", "000000".equals(code) ? "111111" : "000000", "mobile").blockingFirst();
        assertEquals(false, wrong.isOk());

        CcBaseResponse<UserDetailEntity> login = service.doLogin("13800138000", code, "mobile").blockingFirst();
        assertTrue(login.isOk());
        assertEquals("13800138000", login.getData().getUser().getMobile());
    }
}
