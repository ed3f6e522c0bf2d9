// Stand-in for JBoss Seam 2: the component container with its contexts and events.
package org.jboss.seam;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.stream.Stream;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.jboss.seam.annotations.AutoCreate;
import org.jboss.seam.annotations.Create;
import org.jboss.seam.annotations.Factory;
import org.jboss.seam.annotations.In;
import org.jboss.seam.annotations.Logger;
import org.jboss.seam.annotations.Name;
import org.jboss.seam.annotations.Observer;
import org.jboss.seam.annotations.Scope;
import org.jboss.seam.annotations.Unwrap;
import org.jboss.seam.annotations.web.RequestParameter;
import org.jboss.seam.log.Log;

public class Component {

    private static final ThreadLocal<HttpServletRequest> REQUEST = new ThreadLocal<>();
    private static final ThreadLocal<Map<ScopeType, Map<String, Object>>> CONTEXTS =
        ThreadLocal.withInitial(() -> new EnumMap<>(ScopeType.class));
    private static Map<String, Class<?>> components;
    private static Map<String, Method> factories;

    public static Object getInstance(final Class<?> type) {
        return getInstance(type.getAnnotation(Name.class).value(), true);
    }

    public static Object getInstance(final String name, final boolean create) {
        final Class<?> type = getComponents().get(name);
        if (type == null) {
            return getFactoryValue(name);
        }
        final Map<String, Object> context = getContext(getScope(type));
        Object instance = context.get(name);
        if (instance == null && (create || type.isAnnotationPresent(AutoCreate.class))) {
            instance = newInstance(type);
            context.put(name, instance);
        }
        if (instance != null) {
            for (final Method method : type.getMethods()) {
                if (method.isAnnotationPresent(Unwrap.class)) {
                    return invoke(method, instance);
                }
            }
        }
        return instance;
    }

    public static void raiseEvent(final String type, final Object... parameters) {
        for (final Map.Entry<String, Class<?>> component : getComponents().entrySet()) {
            for (final Method method : component.getValue().getMethods()) {
                final Observer observer = method.getAnnotation(Observer.class);
                if (observer != null && observer.value().equals(type)) {
                    // Every observing component is created here, since the create attribute of
                    // @Observer is ignored in this stub, unlike Seam, where create=false skips a
                    // component that does not exist yet.
                    invoke(method, getInstance(component.getKey(), true), parameters);
                }
            }
        }
    }

    public static void beginRequest(final HttpServletRequest request) {
        REQUEST.set(request);
        CONTEXTS.remove();
    }

    public static void endRequest() {
        REQUEST.remove();
        CONTEXTS.remove();
    }

    public static HttpServletRequest getRequest() {
        return REQUEST.get();
    }

    public static synchronized Map<String, Class<?>> getComponents() {
        if (components == null) {
            components = new HashMap<>();
            factories = new HashMap<>();
            final ClassLoader loader = Thread.currentThread().getContextClassLoader();
            try {
                for (final URL root : Collections.list(loader.getResources("seam.properties"))) {
                    for (final String name : getClassNames(root)) {
                        addComponent(Class.forName(name, false, loader));
                    }
                }
            } catch (IOException | URISyntaxException | ClassNotFoundException exception) {
                throw new IllegalStateException(exception);
            }
        }
        return components;
    }

    private static void addComponent(final Class<?> type) {
        final Name name = type.getAnnotation(Name.class);
        if (name != null) {
            components.put(name.value(), type);
            for (final Method method : type.getMethods()) {
                final Factory factory = method.getAnnotation(Factory.class);
                if (factory != null) {
                    factories.put(factory.value(), method);
                }
            }
        }
    }

    private static List<String> getClassNames(final URL root) throws IOException, URISyntaxException {
        final List<String> files = new ArrayList<>();
        if (root.getProtocol().equals("jar")) {
            for (final JarEntry entry : Collections.list(((JarURLConnection) root.openConnection()).getJarFile().entries())) {
                files.add(entry.getName());
            }
        } else {
            final Path directory = Paths.get(root.toURI()).getParent();
            try (Stream<Path> paths = Files.walk(directory)) {
                paths.forEach(path -> files.add(directory.relativize(path).toString().replace(File.separatorChar, '/')));
            }
        }
        final List<String> names = new ArrayList<>();
        for (final String file : files) {
            if (file.endsWith(".class")) {
                names.add(file.substring(0, file.length() - ".class".length()).replace('/', '.'));
            }
        }
        return names;
    }

    private static Object getFactoryValue(final String name) {
        final Method factory = factories.get(name);
        if (factory == null) {
            return null;
        }
        final Class<?> owner = factory.getDeclaringClass();
        final Map<String, Object> context = getContext(getScope(owner));
        if (!context.containsKey(name)) {
            context.put(name, invoke(factory, getInstance(owner.getAnnotation(Name.class).value(), true)));
        }
        return context.get(name);
    }

    private static Object newInstance(final Class<?> type) {
        try {
            final Object instance = type.newInstance();
            for (final Field field : type.getDeclaredFields()) {
                field.setAccessible(true);
                if (field.isAnnotationPresent(In.class)) {
                    // @In fields are set once at creation and silently stay null when nothing is
                    // found in this stub, unlike Seam, which injects before each call and by
                    // default throws for a missing required value.
                    field.set(instance, getInstance(field.getName(), false));
                } else if (field.isAnnotationPresent(Logger.class)) {
                    field.set(instance, new Log(type));
                } else if (field.isAnnotationPresent(RequestParameter.class) && getRequest() != null) {
                    field.set(instance, getRequest().getParameter(field.getName()));
                }
            }
            for (final Method method : type.getMethods()) {
                if (method.isAnnotationPresent(Create.class)) {
                    invoke(method, instance);
                }
            }
            return instance;
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException(exception);
        }
    }

    private static Object invoke(final Method method, final Object target, final Object... parameters) {
        try {
            return method.invoke(target, parameters);
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException(exception);
        }
    }

    private static ScopeType getScope(final Class<?> type) {
        final Scope scope = type.getAnnotation(Scope.class);
        // A class without @Scope gets CONVERSATION in this stub, unlike Seam, which gives a plain
        // JavaBean component EVENT scope.
        return scope == null ? ScopeType.CONVERSATION : scope.value();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> getContext(final ScopeType scope) {
        final HttpServletRequest request = getRequest();
        // CONVERSATION shares the per-thread map with EVENT, so its values are dropped at each
        // beginRequest and endRequest in this stub, unlike Seam, where a long-running conversation
        // spans requests.
        if (request == null || scope == ScopeType.EVENT || scope == ScopeType.CONVERSATION) {
            return CONTEXTS.get().computeIfAbsent(scope, key -> new HashMap<>());
        }
        final HttpSession session = request.getSession();
        final ServletContext application = session.getServletContext();
        final String key = Component.class.getName() + '.' + scope;
        synchronized (Component.class) {
            Map<String, Object> context = (Map<String, Object>) (scope == ScopeType.SESSION
                ? session.getAttribute(key) : application.getAttribute(key));
            if (context == null) {
                context = Collections.synchronizedMap(new HashMap<>());
                if (scope == ScopeType.SESSION) {
                    session.setAttribute(key, context);
                } else {
                    application.setAttribute(key, context);
                }
            }
            return context;
        }
    }
}
