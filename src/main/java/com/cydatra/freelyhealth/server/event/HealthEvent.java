package com.cydatra.freelyhealth.server.event;

/**
 * EventBus event: a person of the health records changed (101, with the person's id) or deleted (102).
 */
public class HealthEvent extends StateCodeEvent {
}
