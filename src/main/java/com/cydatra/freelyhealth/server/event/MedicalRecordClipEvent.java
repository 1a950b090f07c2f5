package com.cydatra.freelyhealth.server.event;

/**
 * EventBus event: a medical-record clip chosen or created (102, with its ids).
 */
public class MedicalRecordClipEvent extends StateCodeEvent {
}
