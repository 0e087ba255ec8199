package pl.eltanix.medilog.client.activities;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pl.eltanix.medilog.client.AppTestBase;

public class LoginJobTest extends AppTestBase {

    @Test
    public void typedLoginOpensMainScreen() {
        MainActivity main = logIn("C101", "carter101");
        assertTrue(main.accountManager.isUserLogged());
    }
}
