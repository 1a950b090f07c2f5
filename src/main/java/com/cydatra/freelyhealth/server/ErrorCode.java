/*
 * Integer result-code constants. Several names (the verification-code, user and password cases,
 * and illegitimate) share the value 3, so comparing a code against them cannot tell those cases
 * apart.
 */
package com.cydatra.freelyhealth.server;

public class ErrorCode {

    public final static int success = 1;
    public final static int error = 0;
    public final static int no_data = 2;
    public final static int unknow_error = 99;
    public final static int Verification_code_error = 3;
    public final static int Verification_code_time_out = 3;
    public final static int user_not_exists = 3;
    public final static int user_exists = 3;
    public final static int send_message_fail = 11;
    public final static int no_record_verification_code = 25;
    public final static int illegitimate = 3;
    public final static int password_error = 3;
    
}
