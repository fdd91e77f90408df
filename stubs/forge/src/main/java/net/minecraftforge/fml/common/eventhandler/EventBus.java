// Stand-in for Forge 1.12.2's EventBus: only what VeinBreaker uses.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    public final List<Object> listeners = new ArrayList<>();

    public void register(Object target) { listeners.add(target); }

    // Calls each registered object's @SubscribeEvent methods that take the posted event; nothing is cancelled here.
    public boolean post(Event event) {
        for (Object target : new ArrayList<>(listeners))
            for (Method m : target.getClass().getMethods())
                if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(event))
                    try {
                        m.invoke(target, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
        return false;
    }
}
