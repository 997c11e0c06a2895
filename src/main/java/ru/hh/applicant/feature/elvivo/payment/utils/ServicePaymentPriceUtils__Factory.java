/*
 * Toothpick factory, written in Java, for the price utilities. createInstance switches to the
 * target scope, takes the payment params from it and constructs the utilities. All five annotation
 * checks return false.
 */
package ru.hh.applicant.feature.elvivo.payment.utils;

import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams;
import toothpick.Factory;
import toothpick.Scope;

public final class ServicePaymentPriceUtils__Factory implements Factory<ServicePaymentPriceUtils> {
    @Override
    public ServicePaymentPriceUtils createInstance(Scope scope) {
        // Reassigning the parameter keeps the lookup below on the target scope; that scope is the
        // same one today, so this step changes nothing unless getTargetScope changes.
        scope = getTargetScope(scope);
        return new ServicePaymentPriceUtils(scope.getInstance(ServicePaymentParams.class));
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }
}
