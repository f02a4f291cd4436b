/*
 * A bean of the Singleton scope whose instance the given factory creates, the first time the
 * container's Singleton context is asked for it. Its types are its class and Object, its qualifiers
 * the default ones.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class SingletonBean<T> implements InjectableBean<T> {
    private final Class<T> beanClass;
    private final Supplier<T> factory;

    public SingletonBean(Class<T> beanClass, Supplier<T> factory) {
        this.beanClass = beanClass;
        this.factory = factory;
    }

    @Override
    public String getIdentifier() {
        return beanClass.getName();
    }

    @Override
    public Set<Type> getTypes() {
        return Set.of(beanClass, Object.class);
    }

    @Override
    public Class<?> getBeanClass() {
        return beanClass;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public T create(CreationalContext<T> creationalContext) {
        return factory.get();
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
        return Arc.container().getActiveContext(Singleton.class).get(this, creationalContext);
    }
}
