package com.cydatra.freelyhealth.server.event;

/**
 * EventBus event: something the home tabs react to: login (1), logout (106), expired token (108) ...
 */
public class HomePageEvent extends StateCodeEvent {
}
