/*
 * Lazy log message for setupRegistrationRoute. The registration type is captured and printed
 * through its toString only when invoked.
 */
package com.jalletia.one.view.fragment.community.events;

import kotlin.jvm.functions.Function0;

public final class RegistrationTypeLogMessage implements Function0 {
    public final CommunityEventDetailsFragment.RegistrationType registrationType;

    public RegistrationTypeLogMessage(CommunityEventDetailsFragment.RegistrationType registrationType) {
        this.registrationType = registrationType;
    }

    @Override
    public final Object invoke() {
        return "setupRegistrationRoute: registrationType = " + this.registrationType;
    }
}
