package com.aa.swipe.push.message;

/** The service component's injection of {@link MessageNotificationDismissService}. */
public interface MessageNotificationDismissServiceComponent {
  void injectService(MessageNotificationDismissService service);
}
